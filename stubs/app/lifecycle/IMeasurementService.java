// Stands in for the analytics SDK's IMeasurementService (the Binder interface of Play services'
// measurement service; library internals that only a shipped build holds): the calls that
// app.lifecycle.MeasurementServiceProxy sends.
package app.lifecycle;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void sendTimedStrings(long time, String str, String str2, String str3);
    List getConditionalUserProperties(String str, String str2, String str3);
    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, ClientCallback clientCallback);
    void startSession(ClientCallback clientCallback);
    void endSession(ClientCallback clientCallback);
    byte[] getEventBytes(EventParcel eventParcel, String str);
    void logEvent(EventParcel eventParcel, ClientCallback clientCallback);
    String getAppInstanceId(ClientCallback clientCallback);
    List getUserProperties(String str, String str2, String str3, boolean z);
    void resetDatabase(ClientCallback clientCallback);
    List queryUserProperties(String str, String str2, boolean z, ClientCallback clientCallback);
    AppMetadata getAppMetadata(ClientCallback clientCallback);
    void unregisterListener(ClientCallback listener);
    List queryConditionalUserProperties(String str, String str2, ClientCallback clientCallback);
    void clearMeasurementData(ClientCallback clientCallback);
    void setDefaultEventParameters(Bundle bundle, ClientCallback clientCallback);
    List getTriggeredEvents(Bundle params, ClientCallback callback);
    void setUserProperty(UserAttributeParcel attribute, ClientCallback callback);
    void setupAppMeasurement(ClientCallback clientCallback);
    void resetAnalyticsData(ClientCallback clientCallback);
}
