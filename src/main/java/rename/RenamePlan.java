/*
 * Holds the outcome of planning a rename pass in final fields: a row total, the list of entries
 * and several counts. equals compares every field with entries by list equality, hashCode folds
 * them through HashCombiner.combine, and toString prints them in constructor order.
 */
package rename;

import app.subsampling.HashCombiner;
import app.translate.StringBuilderHelper;

import java.util.ArrayList;

public final class RenamePlan {
    public final int alreadyMatching;
    public final int broken;
    public final ArrayList<RenameEntry> entries;
    public final int fileMissing;
    public final int nameConflicts;
    public final int needsEnrich;
    public final int totalRows;
    public final int ugoiraCacheZips;
    public final int unknownPage;

    /**
     * The counts after entries are all plain ints in a fixed positional order, so swapping two
     * arguments compiles without error and silently mixes the counts.
     */
    public RenamePlan(int totalRows, ArrayList<RenameEntry> entries, int alreadyMatching, int fileMissing, int needsEnrich, int unknownPage, int nameConflicts, int broken, int ugoiraCacheZips) {
        this.totalRows = totalRows;
        this.entries = entries;
        this.alreadyMatching = alreadyMatching;
        this.fileMissing = fileMissing;
        this.needsEnrich = needsEnrich;
        this.unknownPage = unknownPage;
        this.nameConflicts = nameConflicts;
        this.broken = broken;
        this.ugoiraCacheZips = ugoiraCacheZips;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenamePlan)) {
            return false;
        }
        RenamePlan renamePlan = (RenamePlan) obj;
        // Entries are compared element by element in order, so the result also depends on
        // RenameEntry.equals.
        return this.totalRows == renamePlan.totalRows && this.entries.equals(renamePlan.entries) && this.alreadyMatching == renamePlan.alreadyMatching && this.fileMissing == renamePlan.fileMissing && this.needsEnrich == renamePlan.needsEnrich && this.unknownPage == renamePlan.unknownPage && this.nameConflicts == renamePlan.nameConflicts && this.broken == renamePlan.broken && this.ugoiraCacheZips == renamePlan.ugoiraCacheZips;
    }

    @Override
    public final int hashCode() {
        // Starts from totalRows times 31 plus entries.hashCode, multiplies by 31, then passes the
        // running value through combine once for each count from alreadyMatching to broken, and
        // finally adds the hash of ugoiraCacheZips.
        return Integer.hashCode(this.ugoiraCacheZips) + HashCombiner.combine(this.broken, HashCombiner.combine(this.nameConflicts, HashCombiner.combine(this.unknownPage, HashCombiner.combine(this.needsEnrich, HashCombiner.combine(this.fileMissing, HashCombiner.combine(this.alreadyMatching, (this.entries.hashCode() + (Integer.hashCode(this.totalRows) * 31)) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RenamePlan(totalRows=");
        sb.append(this.totalRows);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", alreadyMatching=");
        sb.append(this.alreadyMatching);
        sb.append(", fileMissing=");
        sb.append(this.fileMissing);
        sb.append(", needsEnrich=");
        sb.append(this.needsEnrich);
        sb.append(", unknownPage=");
        sb.append(this.unknownPage);
        sb.append(", nameConflicts=");
        sb.append(this.nameConflicts);
        sb.append(", broken=");
        sb.append(this.broken);
        sb.append(", ugoiraCacheZips=");
        // The last count and the closing parenthesis go to StringBuilderHelper.appendAndBuild,
        // which finishes the string.
        return StringBuilderHelper.appendAndBuild(sb, this.ugoiraCacheZips, ")");
    }
}
