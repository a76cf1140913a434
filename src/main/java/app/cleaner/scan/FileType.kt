/*
 * File kinds a cleaner can target, each with a display label. FileCleaner checks EMPTY_FILES to
 * decide whether to delete the root directory as well.
 */
package app.cleaner.scan

import app.core.getStringRes
import com.sup.phone.cleaner.booster.app.R

/**
 * Each label is computed once by getStringRes, when the enum class initializes, and is then stored
 * in a val that does not change.
 */
enum class FileType (val label: String) {
    SYSTEM_CACHE(getStringRes(R.string.file_type_system_cache)),
    APP_CACHE(getStringRes(R.string.file_type_app_cache)),
    APK(getStringRes(R.string.file_type_apk)),
    SCREEN_SHOT(getStringRes(R.string.file_type_screenshots)),
    BIGFILE(getStringRes(R.string.file_type_large_file)),
    LOGFILE(getStringRes(R.string.file_type_log)),
    EMPTY_FILES(getStringRes(R.string.file_type_empty_folder)),
    MORE_SPACE(getStringRes(R.string.file_type_more_space)),
    JUNK_FILES(getStringRes(R.string.file_type_junk_file))
}
