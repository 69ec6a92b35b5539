package com.braroto.login.maps.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.braroto.login.R;
import com.pelsanix.maps.views.ContainerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Listener implemented in order to manage the slide panel events
 */
public class SlidingListener implements SlidingUpPanelLayout.PanelSlideListener {

	/**
	 * No slide direction
	 */
	public static final int NO_SLIDE = 0;

	/**
	 * Indicates that the slide direction is up
	 */
	public static final int SLIDE_UP = 1;

	/**
	 * Indicates that the slide direction is down
	 */
	public static final int SLIDE_DOWN = -1;

	/**
	 * Position to hide the floating button
	 */
	public static final float OFFSET_HIDE_FLOATING_BUTTON = 0.7f;
	/**
	 *  {@link ContainerView} as View
	 */
	public ContainerView view;
	
	/**
	 * Current parent {@link RelativeLayout}
	 */
	public RelativeLayout parent;
	
	/**
	 * Margin top pixel size in integer
	 */
	public int parentTopMargin;
	
	/**
	 * Background image
	 */
	public ImageView backImage;

	/**
	 * Sliding panel being listened to
	 */
	public SlidingUpPanelLayout slidePanel;
	
	/**
     * toolbar height
     */
    public int toolbarHeight;
    
    /**
     * height of the background image
     */
    public int imageHeight;
    
    /**
     * Previous offset
     */
    public float previousOffset;
    
    /**
     * Variable to keep the scroll state
     */
    public int slidingDirection;
    
    /**
     * Order matters: parent must be set before the top margin is read, and the margin and image
     * height must be loaded before the anchor point uses them. All three are read once, so they
     * reflect the layout at construction time.
     */
    public SlidingListener(ContainerView view, SlidingUpPanelLayout slidePanel, int toolbarHeight){

    	this.parent = (RelativeLayout) slidePanel.getParent();
    	this.view = view;
    	this.slidePanel = slidePanel;
    	this.toolbarHeight = toolbarHeight;
    	
    	loadParentTopMargin();
    	loadBackImageHeight();
    	calculateAnchorPoint();
    }
    
    /**
     * Calculate the anchor point
     */
    private void calculateAnchorPoint(){

		final float totalHeight = slidePanel.getHeight() - slidePanel.getPanelHeight();
		// Anchor is the fraction of the slide range left below the image and margin. Example:
		// panel 1000, header 100, image 300, margin 60 gives (900 - 300 - 60) / 900 = 0.6.
		final float anchorPoint = (totalHeight - imageHeight - parentTopMargin) / totalHeight;

    	slidePanel.setAnchorPoint(anchorPoint);
    }
    
    /**
     * @return the anchor point.
     */
    private float getAnchorPoint(){
    	return slidePanel.getAnchorPoint();
    }
    
    /**
     * @return the scroll direction
     */
    private int getSlidingDirection(float slideOffset) {
    	// Also stores the direction in slidingDirection. Equal offsets give NO_SLIDE, and
    	// previousOffset only changes after every manager has run, so all of them see the same
    	// direction within one slide event.
    	slidingDirection = NO_SLIDE;
    	if(previousOffset<slideOffset){
        	slidingDirection = SLIDE_UP;
    	}else if(previousOffset>slideOffset){
    		slidingDirection = SLIDE_DOWN;
    	}
		return slidingDirection;
	}
    
    /**
     * Save the current height of the image
     */
    private void loadBackImageHeight(){
    	backImage = (ImageView) ((RelativeLayout)slidePanel.findViewById(R.id.mapFragmentRoot)).findViewById(R.id.background_image);
    	imageHeight = backImage.getHeight();
    }

    /**
     * Save the current parent's margin top
     */
	private void loadParentTopMargin(){
		RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams)parent.getLayoutParams();
		// The sign is dropped, so a negative margin is used as its size.
		parentTopMargin = Math.abs(parentParams.topMargin);
	}

	/**
	 * Manage the floating button visibility and position
	 *
	 * @param panel the panel
	 * @param slideOffset the offset
	 */
	private void manageFloatingButton(final View panel, final float slideOffset){

		// Covers an offset of exactly 0.7 while moving down from 0.7 or above. Otherwise the
		// button shows only below 0.7 and is hidden from 0.7 up.
		if (previousOffset >= OFFSET_HIDE_FLOATING_BUTTON &&
				slideOffset <= OFFSET_HIDE_FLOATING_BUTTON &&
				(getSlidingDirection(slideOffset) == SLIDE_DOWN)) {
			view.showFloatingButton();
			view.setFloatingButtonPosY(panel.getTop());
		} else if (slideOffset < OFFSET_HIDE_FLOATING_BUTTON) {
			view.showFloatingButton();
			view.setFloatingButtonPosY(panel.getTop());
		} else {
			view.hideFloatingButton();
		}

	}

	/**
	 * Manage the image behaviour according with the position
	 *
	 * @param panel the panel
	 * @param slideOffset the offset
	 */
	private void manageImage(final View panel, final float slideOffset){

		final float imagePosition = view.getImageCurrentYPos();
		final float panelTop = Math.abs(panel.getTop());
		final int upLimit = slidePanel.getTop() + parentTopMargin;

		if (getSlidingDirection(slideOffset) == SLIDE_UP) {
			if (imagePosition <= upLimit) {
				// Image reached the upper limit
				view.setImageToTop(upLimit);
			} else {
				final float currentPos = ViewCompat.getY(panel);
				// The shift scales with progress towards the anchor. Example: offset 0.3, top 400,
				// anchor 0.6 moves the image 200 above the panel.
				final float newPos = currentPos - ((slideOffset * panelTop) / getAnchorPoint());
				view.translateImageView(newPos);
			}
		} else if (getSlidingDirection(slideOffset) == SLIDE_DOWN) {
			if (slideOffset >= getAnchorPoint()) {
				//Image reaches max position
				view.setImageToTop(upLimit);
			} else {
				final float currentPos = ViewCompat.getY(panel);
				final float newPos = currentPos + parentTopMargin - ((slideOffset * panelTop) / getAnchorPoint());
				view.translateImageView(newPos);
			}
		}

	}

	/**
	 * Manage the toolbar behaviour according with the slide position
	 *
	 * @param panel the panel
	 * @param slideOffset the offset
	 */
	private void manageToolbar(final View panel, final float slideOffset){

		if (slideOffset < getAnchorPoint()){
			view.hideToolbar();
		}else{
			// Integer division: margin 60 and toolbar 56 give a threshold of 88.
			if (panel.getTop() > parentTopMargin + (toolbarHeight / 2)) {
				view.showToolbar();
				view.changeToolbarColor(android.R.color.transparent);
				view.setToolbarTitle(false);
			}
			else{
				view.setToolbarTitle(true);
				view.changeToolbarColor(R.color.toxo_corporate);
			}
		}
	}

	/**
	 * Set the previous offset
	 */
	private void setPreviousOffset(final float slideOffset){
		previousOffset = slideOffset;
	}

	/**
	 * Translate image to the top of panel
	 */
	private void translateImageToTop(){
		// Skipped while dragging so the image is not snapped mid-gesture.
		if (slidePanel.getPanelState() != SlidingUpPanelLayout.PanelState.DRAGGING)
			view.setImageToTop(slidePanel.getTop() + parentTopMargin);
	}

	/**
	 * Update the header style according with the position
	 *
	 * @param slideOffset current offset position
	 */
	public void updateHeaderSelection(float slideOffset){
		// An offset of exactly 0 counts as unselected and turns the button state off.
		if (slideOffset > 0){
			view.selectedHeader();
		}else{
			view.unselectedHeader();
		}

		view.changeButtonState(slideOffset > 0);
    }
	
	@Override
	public void onPanelAnchored(View panel) {
		translateImageToTop();

		view.changeToolbarColor(android.R.color.transparent);

		view.showToolbar();
	}

	@Override
	public void onPanelCollapsed(View panel) {

		view.showImage();
		view.hideToolbar();
		view.setImageToTop(panel.getTop());

	}

	@Override
	public void onPanelExpanded(View panel) {
		translateImageToTop();
	}

	@Override
	public void onPanelHidden(View panel) {
		view.hideFloatingButton();
		view.hideImage();
		view.changeToolbarColor(R.color.toxo_corporate);
		view.showToolbar();
	}

	@Override
	public void onPanelSlide(View panel, float slideOffset) {
		updateHeaderSelection(slideOffset);
		manageToolbar(panel, slideOffset);
		manageImage(panel, slideOffset);
		manageFloatingButton(panel, slideOffset);
		// Must stay last; updating earlier would make every direction check in this event return
		// NO_SLIDE.
		setPreviousOffset(slideOffset);
	}
}
