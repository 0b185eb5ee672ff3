package app.ui.dialog;

/** A segment of PathSegmentBuilder that turns the heading by an arc. */
public final class RotateStep {
    public final RotationArc arc;

    public RotateStep(RotationArc arc) {
        this.arc = arc;
    }
}
