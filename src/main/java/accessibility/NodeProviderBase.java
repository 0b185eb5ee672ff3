/*
 * Hands platform accessibility requests to a SheetHost. For node creation and focus lookup, it
 * asks the host for AndroidX compat nodes and unwraps them to platform AccessibilityNodeInfo.
 * Actions are forwarded with their arguments, and the host's boolean answer is returned.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.compat.SheetHost;

/**
 * The platform provider behind SheetHost in mode 8 (AndroidX core's AccessibilityNodeProviderCompat
 * keeps its own private): it hands each request to its host.
 */
public class NodeProviderBase extends AccessibilityNodeProvider {

    final SheetHost host;

    public NodeProviderBase(SheetHost host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = host.createRequestBuilder(virtualViewId);
        // unwrap runs only on a non-null result, so a null answer from the host for a virtual view
        // id comes back as a null node.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return host.onActivityResult(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = host.createRequestBuilder2(focus);
        return info == null ? null : info.unwrap();
    }
}
