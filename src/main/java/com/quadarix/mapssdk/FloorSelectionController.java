package com.quadarix.mapssdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Controls the {@link Building} object and the floor selection view
 */
final class FloorSelectionController {
	/*
	 * The floor selector view used by this controller
	 */
        public FloorSelectorInterface selectorView;
	public ISemanticZoomLevel zIndexCallback;
	/*
	 * Listener used to communicate user selection to Map
	 */
	public FloorSelectorManagerListener listener;
	/*
	 * Listener used to communicate view change to Map
	 */
	private OnFloorSelectionChangedListener floorChangedListener = new OnFloorSelectionChangedListener() {
		@Override
		public void onFloorSelectionChanged( Floor floor ) {
			// The selection is recorded and forwarded only while a listener is set. Without one,
			// selectedZIndex and the zoom callback stay unchanged.
			if ( listener != null ) {
				selectedZIndex = floor.getZIndex();
				listener.onFloorSelected( floor );

				if ( zIndexCallback != null ) {
					zIndexCallback.setFloor( selectedZIndex );
				}
			}
		}
	};
	/*
	 * The currently displayed building information 
	 */
	public Building building;
	/*
	 * The currently selected floor
	 */
	public int selectedZIndex;
	/*
	 * True if the controller is active in the map context
	 */
	public boolean enabled;

	/**
	 * Constructor
	 * @param zIndexCallback Callback used for communicating selected floor
	 */
	public FloorSelectionController( ISemanticZoomLevel zIndexCallback ) {
		this.zIndexCallback = zIndexCallback;
		this.enabled = true;
		// Integer.MAX_VALUE marks "no floor selected yet". isActive treats it as inactive, and
		// getSelectedZIndex reports it as 0.
		this.selectedZIndex = Integer.MAX_VALUE;
		this.building = null;
		
		if ( zIndexCallback != null ) {
			zIndexCallback.setFloor( this.selectedZIndex );
		}
	}
	
	/**
	 * Attaches the floor selector view to the map
	 * @param selectorView The floor selector view to attach
	 * @param mapContainer The Map container to attach the floor selector to
	 */
	public final void attachSelector(FloorSelectorInterface selectorView, ViewGroup mapContainer) {
		this.selectorView = selectorView;
		if ( selectorView != null ) {
			if ( mapContainer != null ) {
				View selectorHolder = this.selectorView.getView();
				if ( selectorHolder != null ) {
					mapContainer.addView( selectorHolder );
				}
			}
			
			this.selectorView.setOnFloorSelectionChangedListener( this.floorChangedListener );
			// This applies the building that was set before the view was attached. The list is
			// pushed first, then the floor is selected.
			updateFloorList( this.building );
			selectDefaultFloor( this.building );
			if ( this.isActive() ) {
				this.selectorView.show( true, true );
			}
		}
	}
	
	/**
	 * Returns active status of the floor selector
	 * @return true if the floor selector is enabled, attached and has a building and a selected floor
	 */
	public final boolean isActive() {
		return this.enabled
				&& this.selectorView != null
				&& this.building != null 
				&& this.selectedZIndex != Integer.MAX_VALUE;
	}
	
	/**
	 * Selects the floor of the given building matching the current floor, else its default or closest floor
	 * @param bld The building to select a floor in
	 */
	public final void selectDefaultFloor( Building bld ) {
		// While nothing is selected, this looks up Integer.MAX_VALUE and falls back to the default
		// or closest floor. A null building, or no floor found, leaves all state untouched.
		Floor foundFloor = findFloor( this.selectedZIndex, bld );
		if ( foundFloor != null ) {	
			this.selectedZIndex = foundFloor.getZIndex();
			if ( this.selectorView != null ) {
				this.selectorView.setSelectedFloor( foundFloor );
			}

			if ( this.zIndexCallback != null ) {
				this.zIndexCallback.setFloor( this.selectedZIndex ); 
			}
		}
	}
	
	
	public final int getSelectedZIndex() {
		return this.selectedZIndex != Integer.MAX_VALUE ? this.selectedZIndex : 0;
	}
	
	public final void setListener( FloorSelectorManagerListener listener ) {
		if ( listener == null ) {
			this.listener = null;
		} else {
			this.listener = listener;
		}
	}
	
	public final void notifyZoomChanged( float zoom ) {
		if ( this.isActive() ) {
			this.selectorView.zoomLevelChanged( zoom );
		}
	}
	
	public final void selectFloor( int zIndex, boolean forceSelected) {
		// This must be computed before selectedZIndex is overwritten below.
		boolean zIndexChanged = ( this.selectedZIndex != zIndex );
		this.selectedZIndex = zIndex;
		// The view is updated only when the controller is active and the floor is forced, has
		// changed, or auto floor change is on. The callback below is always told.
		if ( this.isActive() && ( this.selectorView.isAutoFloorChangeEnabled() || forceSelected || zIndexChanged ) ) {
			this.selectorView.setSelectedFloorByZIndex( zIndex );
		}
		
		if ( this.zIndexCallback != null ) {
			this.zIndexCallback.setFloor( this.selectedZIndex ); 
		}
	}
	
	/**
	 * Informs floor selector that the displayed building has changed
	 * @param bld The building whose floors are listed
	 */
	public final void updateFloorList(Building bld) {
			if ( this.selectorView == null ) return;
			
			// A null building or one with no floors clears the view's list.
			if ( bld == null || bld.getFloors().isEmpty() ) {
				this.selectorView.setList( null );
			}

			if ( bld != null && ! bld.getFloors().isEmpty() ) {
				List<Floor> floors = bld.getFloors();
				this.selectorView.setList( floors );
			}

			// Visibility follows isActive, so the selector stays hidden until a building and a
			// selected floor exist.
			if ( this.isActive() ) {
				this.selectorView.show( true, true );
			} else {
				this.selectorView.show( false, true );
			}
	}
	
	/**
	 * Finds the floor with the given z-index, else the default floor, else the closest floor
	 * @param bld Building to search in
	 * @param zIndex Floor to search for
	 * @return The closest floor (if available)
	 */
	private static Floor findFloor( int zIndex, Building bld ) {
		if ( bld == null ) {
			return null;
		}
		
		if ( bld.hasFloorIndex( zIndex ) ) {
			return bld.getFloorByZIndex( zIndex );
		}
		
		Floor defaultFloor = null;
		// A default floor index of Integer.MAX_VALUE means the building defines no default floor.
		if ( bld.getDefaultFloorIndex() != Integer.MAX_VALUE ) {
			defaultFloor = bld.getDefaultFloor();
		} else {
			// The closest floor is picked by absolute z-index distance, and ties keep the first
			// entry in iteration order. For example, a search for 3 among floors 0, 2 and 4 gives
			// distances 3, 1 and 1. An empty map returns null.
			long foundDistance = Long.MAX_VALUE;
			for( Map.Entry<Integer, Floor> entry : bld.getFloorsByZIndex().entrySet() ) {
				long distance = Math.abs( (long) entry.getKey() - zIndex );
				if ( distance < foundDistance ) {
					defaultFloor = entry.getValue();
					foundDistance = distance;
				}
			}
		}
		
		return defaultFloor;
	}
}
