/*
 * Serves several unrelated interfaces with no state of its own. It parses one thread entry of a
 * crash report from JSON, gets a library name from a Context, and forwards purchase updates and
 * consent failures to static handlers. It also accepts listener registration. With no fields, the
 * five static instances behave the same and are only separate references.
 */
package com.dorrinor.ui.activity;

import android.content.Context;
import android.util.JsonReader;

import com.android.billingclient.api.BillingResult;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import billing.PurchaseUpdateCallback;

import crashjson.ReportJsonParser;

import crashreport.ReadOnlyList;
import crashreport.ReportModel;

import components.CallbackRegistry;
import components.ComponentProvider;

import encoding.JsonEncoder;

import libinfo.LibraryInfo;

public final class FrameSetTypeAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener, PurchaseUpdateCallback, LibraryInfo.NameSource, CallbackRegistry.Listener, ReportJsonParser.ObjectReader {
    public static final FrameSetTypeAdapter INSTANCE_1 = new FrameSetTypeAdapter();
    public static final FrameSetTypeAdapter INSTANCE_5 = new FrameSetTypeAdapter();
    public static final FrameSetTypeAdapter INSTANCE_4 = new FrameSetTypeAdapter();
    public static final FrameSetTypeAdapter INSTANCE_2 = new FrameSetTypeAdapter();
    public static final FrameSetTypeAdapter INSTANCE_3 = new FrameSetTypeAdapter();

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJsonParser.ENCODER;
        ReportModel.ThreadBuilder builder = new ReportModel.ThreadBuilder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "frames":
                    ArrayList arrayList = new ArrayList();
                    jsonReader.beginArray();
                    // Reads frames one at a time with ReportJsonParser.readFrame until the array
                    // ends, keeping their order.
                    while (jsonReader.hasNext()) {
                        arrayList.add(ReportJsonParser.readFrame(jsonReader));
                    }
                    jsonReader.endArray();
                    // The collected frames are wrapped as read-only before they go to the builder.
                    builder.frames = new ReadOnlyList<>(arrayList);
                    break;
                case "importance":
                    builder.importance = jsonReader.nextInt();
                    break;
                case "name":
                    String stringValue = jsonReader.nextString();
                    Objects.requireNonNull(stringValue, "Null name");
                    builder.name = stringValue;
                    break;
                default:
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closing the object leaves the reader just past it, ready for the caller's next read.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final String getLibraryName(Object context) {
        // The argument is cast to Context, so any other type throws ClassCastException.
        return FirebaseCommonRegistrar.OooO00o((Context) context);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscriptionActivity.onRestorePurchasesResult(billingResult, list);
    }

    @Override
    public final void registerListener(ComponentProvider provider) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        HowToUseActivity.ignoreFormError(formError);
    }
}
