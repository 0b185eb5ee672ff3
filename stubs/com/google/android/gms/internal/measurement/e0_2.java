// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: the base of its Binder proxies, which wraps a remote IBinder and
// sends numbered transactions to it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of a Binder proxy: writes the interface token and sends each call as one transaction. */
public class e0_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int flags;

    public e0_2(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A fresh request parcel that starts with the interface token. */
    public final Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request as transaction code and returns the reply; the caller recycles it. */
    public final Parcel F(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new IllegalStateException("Remote call " + code + " to " + descriptor + " failed", e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Sends the request as transaction code and drops the reply once its status is read. */
    public final void G(Parcel data, int code) {
        F(data, code).recycle();
    }
}
