package animation;

/**
 * An animation's frame range. A keyframe measures its start and end as fractions of it: a
 * keyframe at frame 25 of a composition from 0 to 100 starts at 0.25.
 */
public class Composition {
    public float startFrame;
    public float endFrame;
}
