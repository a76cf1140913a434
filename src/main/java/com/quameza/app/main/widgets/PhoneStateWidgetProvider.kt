/*
 * Widget provider for the phone-state widget type: when onUpdate is called, it runs the base class
 * handling first and then gives the widget ids to a WidgetController obtained from CoreFactory.
 */
package com.quameza.app.main.widgets

import android.appwidget.AppWidgetManager
import android.content.Context

import lib.booster.app.core.CoreFactory
import lib.booster.app.core.widget.WidgetController
import lib.booster.app.core.widget.WidgetType
import lib.booster.app.ui.widget.BaseWidgetProvider

class PhoneStateWidgetProvider : BaseWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A controller is requested on each update, with the fixed argument 0, and held only in
        // this local variable, so this provider keeps no state between calls.
        val widgetBase: WidgetController = CoreFactory.createInstance(WidgetController::class.java, 0);
        widgetBase.updateWidgets(
            appWidgetIds
        );
    }

    override val widgetType: WidgetType
        get() = WidgetType.PHONE_STATE

}
