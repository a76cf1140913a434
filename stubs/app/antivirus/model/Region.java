// Stand-in for app.antivirus.model.Region of the outside antivirus engine (no registry serves it):
// the service region the engine is built for; the local stand-in scans the same way in every region.
package app.antivirus.model;

public enum Region {
    INTL
}
