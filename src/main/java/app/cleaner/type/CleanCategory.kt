/*
 * Lists the cleaning and check categories, each with a lowercase label, and maps a label back to
 * its category.
 */
package app.cleaner.type

enum class CleanCategory(val label: String) {
    UNKNOWN("unknown"),
    SYSTEM_CACHE("system_cache"),
    APP_CACHE("app_cache"),
    JUNK_CLEAN("junk_clean"),
    LARGE_FILE("large_file"),
    EMPTY_FOLDER("empty_folder"),
    ANTIVIRUS("antivirus"),
    WIFI("wifi"),
    MEMORY("memory"),
    BATTERY("battery"),
    TEMPERATURE("temperature"),
    TIKTOK_CLEAN("tiktok_clean"),
    WHATSAPP_CLEAN("whatsapp_clean"),
    YOUTUBE_CLEAN("youtube_clean"),
    NOTIFICATION_CLEAN("notification_clean"),
    SPEAKER_CLEAN("speaker_clean"),
    APP_CLEAN("app_clean");
    companion object {
        @JvmStatic
        fun fromLabel(s: String?): CleanCategory = findByLabel(s)
        /**
         * Searches values() in order with an exact match. A null, unmatched or differently cased
         * label gives UNKNOWN; for example, "battery" maps to BATTERY, but "Battery" maps to
         * UNKNOWN.
         */
        private fun findByLabel(s: String?): CleanCategory {
            for (e in CleanCategory.values()) {
                if (e.label  == s) return e
            }
            return UNKNOWN
        }
    }
}
