/*
 * Turns network filter records into domain Filter objects holding only id and name. The list form
 * maps each element and keeps the input order.
 */
package com.cyleto.data.remote.model.vod;


import app.content.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteFilterKt {
    public static final Filter asDomainModel(RemoteFilter remoteFilter) {
        Intrinsics.checkNotNullParameter(remoteFilter, "<this>");
        return new Filter(remoteFilter.getId(), remoteFilter.getName());
    }

    public static final List<Filter> asDomainModelList(List<RemoteFilter> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Capacity equals the input size, so no regrowth happens; an empty input returns an empty
        // list.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<RemoteFilter> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(asDomainModel(it.next()));
        }
        return arrayList;
    }
}
