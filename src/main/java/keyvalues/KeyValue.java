package keyvalues;

/** A value that a keyframe can start or end at. */
public interface KeyValue {
}
