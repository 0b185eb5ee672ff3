package app.databinding;

import android.view.View;

/**
 * Binding that holds nested bindings rather than plain views.
 */
public abstract class ButtonGroupBinding extends c1.i {

    public final View layoutWho;

    /**
     * Two ViewAttachFollowBinding fields and two ViewBottomBarBinding fields share types, so the
     * constructor order alone keeps each first/second pair apart.
     */
    public final ViewTopBarBinding topBar;

    public final ViewAttachFollowBinding attachFollow;

    public final ViewAttachFollowBinding secondAttachFollow;

    public final ViewBottomBarBinding downAction;

    public final ViewBottomBarBinding secondDownAction;

    public ButtonGroupBinding(c1.c_2 bindComponent, View root, View layoutWho, ViewTopBarBinding topBar,
            ViewAttachFollowBinding attachFollow, ViewAttachFollowBinding secondAttachFollow,
            ViewBottomBarBinding downAction, ViewBottomBarBinding secondDownAction) {
        // This passes 5, unlike the 0 or 1 used by the other bases.
        super(5, root, bindComponent);
        this.layoutWho = layoutWho;
        this.topBar = topBar;
        this.attachFollow = attachFollow;
        this.secondAttachFollow = secondAttachFollow;
        this.downAction = downAction;
        this.secondDownAction = secondDownAction;
    }
}
