/*
 * Maps network category records to domain Category objects. asDomainModel copies eight fields in
 * constructor order, and asDomainModelList applies it to each element while keeping the input
 * order.
 */
package com.cyleto.data.remote.model.live;

import model.Category;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteCategoryKt {
    public static final Category asDomainModel(RemoteCategory remoteCategory) {
        Intrinsics.checkNotNullParameter(remoteCategory, "<this>");
        return new Category(remoteCategory.getCountStreamOn(), remoteCategory.getCountTimeShiftOn(), remoteCategory.getDownload(), remoteCategory.getIcon(), remoteCategory.getIcon2(), remoteCategory.getId(), remoteCategory.getName(), remoteCategory.getSub());
    }

    public static final List<Category> asDomainModelList(List<RemoteCategory> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The output is pre-sized to the input size. An empty input gives an empty list, and a
        // null element is rejected by asDomainModel's null check.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<RemoteCategory> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }
}
