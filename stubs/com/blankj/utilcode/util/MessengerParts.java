// Not part of utilcodex: app.session.MessageHandler (mode 0) is the shipped build's copy of
// MessengerUtils.ServerService's message handler, which reads the service's private client map,
// its private send to the clients and MessengerUtils' private subscribers; this sits in the
// library's package and reaches them by reflection.
package com.blankj.utilcode.util;

import android.os.Message;
import android.os.Messenger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class MessengerParts {

    private MessengerParts() {}

    private static Object read(Class<?> type, String name, Object target) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The service's clients by key (mClientMap). */
    @SuppressWarnings("unchecked")
    public static Map<Integer, Messenger> clients(MessengerUtils.ServerService service) {
        return (Map<Integer, Messenger>) read(MessengerUtils.ServerService.class, "mClientMap", service);
    }

    /** Sends the message on to the service's clients (sendMsg2Client). */
    public static void sendToClients(MessengerUtils.ServerService service, Message message) {
        try {
            Method method = MessengerUtils.ServerService.class.getDeclaredMethod("sendMsg2Client", Message.class);
            method.setAccessible(true);
            method.invoke(service, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The callbacks subscribed in this process, by key (MessengerUtils.subscribers). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> subscribers() {
        return (Map<String, Object>) read(MessengerUtils.class, "subscribers", null);
    }
}
