// Stand-in for Room's internal ForeignKeyWithSequence (not public in room-runtime): one row of
// PRAGMA foreign_key_list, ordered by foreign key id and then by column sequence.
package schema;

public final class ForeignKeyRow implements Comparable<ForeignKeyRow> {

    public final String from;
    public final int id;
    public final int sequence;
    public final String to;

    public ForeignKeyRow(String from, int id, int sequence, String to) {
        this.from = from;
        this.id = id;
        this.sequence = sequence;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyRow other) {
        int byId = Integer.compare(id, other.id);
        return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
    }
}
