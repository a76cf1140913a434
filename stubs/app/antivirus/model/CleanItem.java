// Stand-in for app.antivirus.model.CleanItem of the outside antivirus engine (no registry serves it):
// one scanned package and what the rules found in it (severity 0 and no tags when nothing).
package app.antivirus.model;

public class CleanItem {
    public final String packageName;
    public final String label;
    /** What was found, or "No risk found". */
    public final String subtitle;
    /** 0 to 10; above 5 counts as a finding. */
    public final int severity;
    public final String threatName;
    /** [where it came from, category]: the category is "Threat", "Privacy" or "Vulnerability". */
    public final String[] tags;

    public CleanItem(String packageName, String label, String subtitle, int severity,
            String threatName, String... tags) {
        this.packageName = packageName;
        this.label = label;
        this.subtitle = subtitle;
        this.severity = severity;
        this.threatName = threatName;
        this.tags = tags;
    }
}
