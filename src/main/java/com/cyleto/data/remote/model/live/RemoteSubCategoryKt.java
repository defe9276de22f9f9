/*
 * Maps network subcategory records to domain SubCategory objects by copying id, name, flag and
 * language id. The list form converts each element in iteration order.
 */
package com.cyleto.data.remote.model.live;


import model.SubCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSubCategoryKt {
    public static final SubCategory asDomainModel(RemoteSubCategory remoteSubCategory) {
        Intrinsics.checkNotNullParameter(remoteSubCategory, "<this>");
        return new SubCategory(remoteSubCategory.getId(), remoteSubCategory.getName(), remoteSubCategory.getFlag(), remoteSubCategory.getLanguageId());
    }

    public static final List<SubCategory> asDomainModelList(List<RemoteSubCategory> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Pre-sized to the input size; an empty list gives an empty result, and each element goes
        // through the single-item mapper and its null check.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<RemoteSubCategory> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }
}
