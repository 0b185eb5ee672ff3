// Plain stand-in for the analytics SDK's source of a user attribute (library internals that only a
// shipped build holds): what UserAttributeParcel is built from.
package app.lifecycle;

public final class ConditionalPropertySource {
    public long timestamp;
    public Object value;
    public String name;
    public String origin;
}
