/*
 * Looks up the AMap 2D MapView of one list item and exposes it through a getter; the holder itself
 * calls none of the map's lifecycle methods.
 */
package com.fenvavex.mall.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.fenvavex.mall.R;

/**
 * 高德地图
 */
public class MapViewHolder extends RecyclerView.ViewHolder {
	private MapView mapView;

	public MapViewHolder(View itemView) {
		super(itemView);
		mapView = (MapView) itemView.findViewById(R.id.viewholder_map);
	}

	public MapView getMapView() {
		return mapView;
	}
}
