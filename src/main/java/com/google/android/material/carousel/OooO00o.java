/*
 * One stateless adapter serves several unrelated callback interfaces so a single shared instance
 * can be passed wherever any of them is expected. The int tag chosen at construction is read only
 * by readFrom; every other method ignores it. The static presets carry tags 0, 1, 2, 5 and 6.
 * Callers pick a preset or build one with a tag, then hand it to the JSON, component, context,
 * shape or task API that calls back into it.
 */
package com.google.android.material.carousel;

import android.content.Context;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;

import com.google.firebase.components.ComponentRegistrarProcessor;

import json.JsonParsers;

import info.ContextInfo;

import shared.Sentinel;

public final class OooO00o implements ShapeAppearanceModel.CornerSizeUnaryOperator, ContextInfo.Extractor, ComponentRegistrarProcessor, JsonParsers.ObjectReader, Continuation, SuccessContinuation {
    /**
     * Behaviour tag; only readFrom branches on it.
     */
    public final int OooO0oo;
    public static final OooO00o OooO = new OooO00o(0);
    public static final OooO00o OooOO0 = new OooO00o(1);
    public static final OooO00o OooOO0O = new OooO00o(2);
    public static final OooO00o OooOO0o = new OooO00o(5);
    public static final OooO00o OooOOO0 = new OooO00o(6);

    public OooO00o(int i) {
        this.OooO0oo = i;
    }

    @Override
    public final List collectComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own list as given, so any change to it reaches the registrar's
        // list.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object readFrom(JsonReader jsonReader) throws IOException {
        // Only an instance built with tag 3 reads an entry. All five presets have other tags, so
        // each of them takes the readElement branch.
        switch (OooO0oo) {
            case 3: return JsonParsers.readEntry(jsonReader);
            default: return JsonParsers.readElement(jsonReader);
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // The package manager reports null when no installer is recorded, for example for a
        // sideloaded app.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A missing installer becomes the empty string rather than null; a real name is first
        // passed through safeValue.
        return installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.OooO0O0(cornerSize);
    }

    @Override
    public final Task then(Object obj) {
        // The cast throws ClassCastException if the task result is not a fetch response; the
        // response itself is not used further.
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) obj;
        // Hands back an already completed task with a null result, so the chained step ends at
        // once.
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task task) {
        Object obj = Sentinel.VALUE;
        // Yields the boxed integer 403 whatever the incoming task holds.
        return 403;
    }
}
