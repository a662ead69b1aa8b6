/*
 * Loads a location's display-rule icon asynchronously and hands the resulting bitmap to that
 * location as its advanced icon. resolveLocationAdvancedIcon checks the location, its display rule
 * and the rule's image size. It scales the size to pixels, optionally turns the icon reference
 * into a sized image URL, and starts the load. The callback looks the location up again by id
 * before applying the result. When no bitmap comes back outside developer mode, the callback
 * clears the location's display rule and several flag bits instead.
 */
package com.quadarix.mapssdk;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

final class AdvancedIconResolver {

    /**
     * Lazily created singleton, published through this volatile field with double-checked locking
     * in getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static                      volatile AdvancedIconResolver instance          = null;

    public static final                        String TAG          = "av";
    public static final                  int    errorIconRes = R.drawable.misdk_ic_error_24dp;

    private List<String> pendingIcons = new ArrayList<>();

    /**
     * The outer null check avoids taking the lock once the instance exists; the inner check stops
     * two threads that both saw null from each creating an instance.
     */
    public static AdvancedIconResolver getInstance() {

        if (instance == null) {
            synchronized (AdvancedIconResolver.class) {
                if (instance == null) {
                    instance = new AdvancedIconResolver();
                }
            }
        }

        return instance;
    }

    private AdvancedIconResolver() {
    }

    /**
     * Returns true once a load has been started, not when the icon is ready; false means nothing
     * was requested because the location, its display rule or the rule's image size is null.
     */
    public static boolean resolveLocationAdvancedIcon(MPLocation location, RenderTarget rendererTarget) {

        if ( null == location ) {
            if ( dbglog.isDeveloperMode() ) {
                dbglog.LogI(TAG, "resolveLocationAdvancedIcon location is null : returning false");
            }
            return false;
        }

        DisplayRule drule = location.iconInfo.displayRule;
        if ( null == drule ) {
            return false;
        }

        String locationid = location.getId();
        final IconRequest infoWindowRequest = new IconRequest( locationid );

        final ImageSize imgsize = drule.imageSize;
        if ( null == imgsize ) {
            return false;
        }

        // The rule's size is scaled by screen density and rounded, e.g. 24x24 at density 2.0
        // becomes 48x48 pixels, used both in the request and in setAdvancedIconBitmap.
        final float density = ScreenUtils.getDensity();
        final int width = Math.round(imgsize.width * density);
        final int height = Math.round(imgsize.height * density);

        infoWindowRequest.width = width;
        infoWindowRequest.height = height;

        String imageReference = drule.icon; // could be an image url OR an image assetID
        // When bit 2 of iconFlags is set, the reference is turned into a URL asking for the scaled
        // height and width with a contain fit; otherwise it is passed on unchanged.
        if( ( location.iconFlags & 2 ) != 0 ){
            imageReference = Utils.buildImageUrl( imageReference, height, width, Utils.FitMode.CONTAIN );
        }

        // A null reference becomes an empty string, so the provider always receives a non-null
        // key.
        final String imageReferenceURL = ( null == imageReference ) ? "" : imageReference;

        ImageProvider imgProvider = QuadaRix.getImageProvider();

        imgProvider.loadImageAsync( imageReferenceURL, (imageBitmap, error) -> {

            if( infoWindowRequest != null ){

                // The location is fetched again by id inside the callback, so the object updated
                // is whatever is registered under that id when the image arrives; if the id is no
                // longer known, the result is dropped.
                MPLocation location1 = QuadaRix.getLocationById( infoWindowRequest.locationId );

                if (location1 != null ){

                    Bitmap     baseImageBitmap = imageBitmap;
                    if (null == baseImageBitmap) {

                        // The error icon is drawn at the default icon size, not at the requested
                        // width and height.
                        int errorBmpSize = LocationDisplayRule.getDefaultIconSizePx();
                        // Only show the error icon in developer mode
                        if ( dbglog.isDeveloperMode() ){
                            baseImageBitmap = BitmapUtils.fromDrawableResource( errorIconRes, 0, errorBmpSize, errorBmpSize, true );
                        }
                    }

                    if ( null != baseImageBitmap ) {
                        location1.setAdvancedIconBitmap( baseImageBitmap, width, height );
                        if ( null != rendererTarget ) {
                            // With a null render target the bitmap is still stored, but no redraw
                            // is requested.
                            rendererTarget.invalidate( 256 );
                        }
                    } else {
                        // release the drawable for next time
                        location1.iconInfo.displayRule = null;
                        location1.clearStatus( 1 );
                        location1.stateFlags &= ~0x10;
                        location1.iconFlags &= ~0x17;

                        // The view is optional; its resolved flags are only cleared when one is
                        // attached.
                        LocationView locView = location1.locationView;
                        if ( null != locView ) {
                            locView.resolvedFlags &= ~0x60;
                        }
                    }
                }

            }
        } );

        return true;
    }
}
