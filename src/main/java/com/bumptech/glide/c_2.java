package com.bumptech.glide;

// Shared helpers of several areas, one region each.
public final class c_2 {

    // contacts: list builders and queries

    // mail: coroutine steps
    public static void I(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // imagedecode: header sniffing

    // parcel: SafeParcel writing

}
