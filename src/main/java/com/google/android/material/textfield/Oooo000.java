/*
 * Multi-role adapter: text length counting, context lookup, JSON reading, payload encoding and
 * task chaining share one class. Six static presets carry tags 0 through 5, and only apply reads
 * the tag. Every other method behaves the same for all instances.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.util.JsonReader;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import event.EventRecord;

import json.JsonParsers;

import encoder.StreamEncoder;

import info.ContextInfo;

import shared.FacebookAuthCredential;

import message.EncodableMessage;

import transform.JsonTransform;

public final class Oooo000 implements TextInputLayout.LengthCounter, ContextInfo.Extractor, JsonParsers.ObjectReader, Transformer, SuccessContinuation {
    public final int OooO0oo;
    public static final Oooo000 OooO = new Oooo000(0);
    public static final Oooo000 OooOO0 = new Oooo000(1);
    public static final Oooo000 OooOO0O = new Oooo000(2);
    public static final Oooo000 OooOO0o = new Oooo000(3);
    public static final Oooo000 OooOOO0 = new Oooo000(4);
    public static final Oooo000 OooOOO = new Oooo000(5);

    public Oooo000(int i) {
        this.OooO0oo = i;
    }

    @Override
    public final int countLength(Editable editable) {
        return TextInputLayout.OooO00o(editable);
    }

    @Override
    public final Object readFrom(JsonReader jsonReader) {
        return JsonParsers.readValue(jsonReader);
    }

    @Override
    public final String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Gives the target SDK as a decimal string, for example 34 becomes "34". It is empty when
        // no ApplicationInfo is available.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object apply(Object obj) {
        switch (OooO0oo) {
            // Tag 3 turns an EventRecord into a JSON-style string and returns that string's UTF-8
            // bytes.
            case 3: return JsonTransform.ENCODER.encode((EventRecord) obj).getBytes(Charset.forName("UTF-8"));
            default: {
                EncodableMessage message = (EncodableMessage) obj;
                // A null message or a null shared encoder throws NullPointerException here, before
                // any bytes are written.
                Objects.requireNonNull(message);
                StreamEncoder encoder = FacebookAuthCredential.ENCODER;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // If encoding throws IOException, the method still returns whatever bytes
                    // reached the buffer before the failure, possibly none.
                    encoder.encode(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) obj;
        // Ignores the fetch response and returns a completed task whose result is null.
        return Tasks.forResult(null);
    }
}
