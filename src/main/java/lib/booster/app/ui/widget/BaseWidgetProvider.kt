package lib.booster.app.ui.widget

import android.appwidget.AppWidgetProvider

import lib.booster.app.core.widget.WidgetType

/**
 * A home-screen widget provider; each names its type, whose controller (by ordinal) fills it.
 */
abstract class BaseWidgetProvider : AppWidgetProvider() {
    /**
     * Its ordinal picks the controller from CoreFactory, so each provider must name its own type.
     */
    abstract val widgetType: WidgetType
}
