/*
 * Implements IMeasurementService on top of e0_2. Each method writes its arguments into the parcel
 * from c() in a fixed order and sends it under its own transaction code. Methods with a result
 * take the reply parcel from F, decode it, recycle it and return the decoded value; the others
 * pass their parcel to G and return nothing. A Parcel carries no field names, so the order of
 * writes and the code number together define each call's format.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy that forwards each call to the remote measurement service as a numbered transaction.
 */
public final class MeasurementServiceProxy extends e0_2
        implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The interface descriptor string and the trailing 0 go unchanged to the e0_2 constructor.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override

    public final void sendTimedStrings(long time, String str, String str2, String str3) {
        Parcel parcel = c();
        parcel.writeLong(time);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        // Code 10; the three strings follow the long in argument order.
        G(parcel, 10);
    }

    @Override

    public final List getConditionalUserProperties(String str, String str2, String str3) {
        Parcel parcel = c();
        // The first argument is not sent; a null string takes its place.
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        // Code 17. The typed list is fully created from the reply before the reply is recycled, so
        // nothing is read from a released parcel.
        Parcel reply = F(parcel, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override

    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, ClientCallback clientCallback) {
        Parcel parcel = c();
        // Property before callback; logEvent and setUserProperty use the same value-then-callback
        // order.
        g0_2.c(parcel, conditionalUserProperty);
        g0_2.c(parcel, clientCallback);
        G(parcel, 12);
    }

    @Override

    public final void startSession(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        // Session start and end differ only in their codes, 26 and 27.
        G(parcel, 26);
    }

    @Override

    public final void endSession(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        G(parcel, 27);
    }

    @Override

    public final byte[] getEventBytes(EventParcel eventParcel, String str) {
        Parcel parcel = c();
        g0_2.c(parcel, eventParcel);
        parcel.writeString(str);
        Parcel reply = F(parcel, 9);
        // Code 9 returns raw bytes; createByteArray yields null when a null array was written.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override

    public final void logEvent(EventParcel eventParcel, ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, eventParcel);
        g0_2.c(parcel, clientCallback);
        G(parcel, 1);
    }

    @Override

    public final String getAppInstanceId(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        Parcel reply = F(parcel, 11);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override

    public final List getUserProperties(String str, String str2, String str3, boolean z) {
        Parcel parcel = c();
        // The first argument is not sent; a null string takes its place.
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = g0_2.a;
        // Booleans travel as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(z ? 1 : 0);
        Parcel reply = F(parcel, 15);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override

    public final void resetDatabase(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        G(parcel, 20);
    }

    @Override

    public final List queryUserProperties(String str, String str2, boolean z, ClientCallback clientCallback) {
        Parcel parcel = c();
        // Both strings are sent as given, unlike getUserProperties, which puts null in place of
        // its first string.
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = g0_2.a;
        parcel.writeInt(z ? 1 : 0);
        g0_2.c(parcel, clientCallback);
        Parcel reply = F(parcel, 14);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override

    public final AppMetadata getAppMetadata(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        Parcel reply = F(parcel, 21);
        // The single reply object is read with AppMetadata.CREATOR and cast, instead of being
        // decoded as a list.
        AppMetadata appMetadata = (AppMetadata) g0_2.a(reply, AppMetadata.CREATOR);
        reply.recycle();
        return appMetadata;
    }

    @Override

    public final void unregisterListener(ClientCallback listener) {
        Parcel parcel = c();
        g0_2.c(parcel, listener);
        G(parcel, 25);
    }

    @Override

    public final List queryConditionalUserProperties(String str, String str2, ClientCallback clientCallback) {
        Parcel parcel = c();
        parcel.writeString(str);
        parcel.writeString(str2);
        g0_2.c(parcel, clientCallback);
        Parcel reply = F(parcel, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override

    public final void clearMeasurementData(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        G(parcel, 18);
    }

    @Override

    public final void setDefaultEventParameters(Bundle bundle, ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, bundle);
        g0_2.c(parcel, clientCallback);
        G(parcel, 19);
    }

    @Override

    public final List getTriggeredEvents(Bundle params, ClientCallback callback) {
        Parcel parcel = c();
        // The callback is written before the bundle, the reverse of setDefaultEventParameters, so
        // the two write orders cannot be swapped without changing what is sent.
        g0_2.c(parcel, callback);
        g0_2.c(parcel, params);
        Parcel reply = F(parcel, 24);
        // The reply is decoded as a typed list of EventTrigger.
        ArrayList list = reply.createTypedArrayList(EventTrigger.CREATOR);
        reply.recycle();
        return list;
    }

    @Override

    public final void setUserProperty(UserAttributeParcel attribute, ClientCallback callback) {
        Parcel parcel = c();
        g0_2.c(parcel, attribute);
        g0_2.c(parcel, callback);
        G(parcel, 2);
    }

    @Override

    public final void setupAppMeasurement(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        G(parcel, 4);
    }

    @Override

    public final void resetAnalyticsData(ClientCallback clientCallback) {
        Parcel parcel = c();
        g0_2.c(parcel, clientCallback);
        G(parcel, 6);
    }
}
