/*
 * Contract for turning a list of cleaning categories into card data, using the given Context for
 * resources.
 */
package app.card;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cleaner.type.CleanCategory;

import java.util.List;

public interface CardProvider {

    /**
     * 对于不同的卡片类型提供不同的卡片.
     */
    List<CardBean> createCards(List<CleanCategory> types, @NonNull Context c);
}
