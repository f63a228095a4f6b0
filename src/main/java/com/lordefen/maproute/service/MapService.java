/*
 * Routing provider contract that captures a map snapshot at a longitude and latitude and reports
 * it to a SnapshotListener.
 */
package com.lordefen.maproute.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import snapshot.SnapshotListener;

public interface MapService extends IProvider {
    void snapshotLocation(Activity activity, double longitude, double latitude, SnapshotListener snapshotListener);
}
