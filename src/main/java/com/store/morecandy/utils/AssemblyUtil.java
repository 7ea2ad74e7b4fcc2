/*
 * Static store for the list of feature switches, shared by every screen that reads it.
 */
package com.store.morecandy.utils;

import com.store.morecandy.bean.AssemblyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the server's feature switches (/upgrade/get-assembly, loaded by HomeFragment), read by position:
 * 0 new-user dialog, 1 gift icon, 2 achievement detail, 5 cash value, 6 recent block, 7 lottery, 8 sheet,
 * 9 ad slots, 17 collect, 18 category.
 */
public class AssemblyUtil {
    private static List<AssemblyInfo> assemblyInfos = new ArrayList<>();

    /**
     * Never null: empty until the switches are loaded.
     */
    public static List<AssemblyInfo> getAssemblyInfos() {
        return assemblyInfos;
    }

    public static void setAssemblyInfos(List<AssemblyInfo> infos) {
        // A null list becomes an empty one so the getter never returns null; a non-null list is
        // kept as passed, not copied.
        assemblyInfos = infos == null ? new ArrayList<>() : infos;
    }
}
