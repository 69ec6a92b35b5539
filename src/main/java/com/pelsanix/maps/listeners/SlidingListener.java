package com.pelsanix.maps.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.pelsanix.R;
import com.pelsanix.maps.views.ContainerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Controla el comportamiento del panel deslizante del mapa.
 * Se encarga de mover la imagen de la cabecera del panel, afectar a la visibilidad y color de la barra de herramientas y controlar la visibilidad del botón flotante.
 */
public class SlidingListener implements SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Valor de offset a partir del cual se ha de ocultar el botón flotante.
     */
    public static final float OFFSET_HIDE_FLOATING_BUTTON = 0.7f;

    /**
     * Vista sobre la que se ejecutan los cambios de estado.
     */
    public ContainerView view;

    /**
     * Panel deslizable.
     */
    public SlidingUpPanelLayout slidePanel;

    /**
     * Layout que contiene el panel.
     */
    public RelativeLayout parent;

    /**
     * Margin top que tiene el padre del panel.
     */
    public int parentTopMargin;

    /**
     * Altura de la Toolbar.
     */
    public int toolbarHeight;

    /**
     * Imagen de fondo de la cabecera.
     */
    public ImageView backImage;

    /**
     * Altura de la imagen.
     */
    public int imageHeight;

    /**
     * Valores para indicar el sentido del desplazamiento.
     */
    public static final int SLIDE_UP = 1;
    public static final int NO_SLIDE = 0;
    public static final int SLIDE_DOWN = -1;

    /**
     * Sentido del desplazamiento.
     */
    public int slidingDirection;

    /**
     * Offset anterior.
     */
    public float previousOffset;

    /**
     * Constructor.
     *
     * @param container        - Vista que contiene el deslizable
     * @param slidePanel       - Panel deslizable
     * @param toolbarMaxHeight - Altura maxima de la Toolbar
     */
    public SlidingListener(final ContainerView container, SlidingUpPanelLayout slidePanel, final int toolbarMaxHeight) {
        this.parent = (RelativeLayout) slidePanel.getParent();
        this.view = container;
        this.slidePanel = slidePanel;
        this.toolbarHeight = toolbarMaxHeight;
        loadParentTopMargin();
        loadBackImageHeight();
        // Runs after the two loads, which set imageHeight and parentTopMargin. All sizes are read
        // once, here, so the views must already be laid out.
        calculateAnchorPoint();
    }

    /**
     * Calcula el punto en el que se ha de colocar de la altura del layout padre para mostrar el panel parcialmente.
     */
    private void calculateAnchorPoint() {
        final float slideRange = slidePanel.getHeight() - slidePanel.getPanelHeight();
        // This is the fraction of the slide range that leaves room for the header image and the
        // parent's top margin. Example: height 1000 and panel height 100 give a range of 900;
        // image 200 and margin 70 give (900 - 200 - 70) / 900 = 0.7.
        final float anchorPoint = (slideRange - imageHeight - parentTopMargin) / slideRange;
        slidePanel.setAnchorPoint(anchorPoint);
    }


    /**
     * Obtiene el punto de anclaje del panel.
     *
     * @return el punto de anclaje
     */
    private float getAnchorPoint() {
        return slidePanel.getAnchorPoint();
    }

    /**
     * Obtiene el sentido del deslizado.
     *
     * @param offset offset actual
     * @return el sentido del deslizado, si es SLIDE_UP es deslizado hacia arriba, si es SLIDE_DOWN hacia abajo y NO_SLIDE el panel no se mueve.
     */
    private int getSlidingDirection(final float offset) {
        // Also stores the result in slidingDirection. Equal offsets give NO_SLIDE, and then
        // manageImage moves nothing.
        slidingDirection = NO_SLIDE;
        if (previousOffset < offset) {
            slidingDirection = SLIDE_UP;
        } else if (previousOffset > offset) {
            slidingDirection = SLIDE_DOWN;
        }
        return slidingDirection;
    }

    /**
     * Carga la altura de la imagen de la cabecera.
     */
    private void loadBackImageHeight() {
        RelativeLayout mapFragmentRoot = (RelativeLayout) slidePanel.findViewById(R.id.mapFragmentRoot);
        backImage = (ImageView) mapFragmentRoot.findViewById(R.id.background_image);
        imageHeight = backImage.getHeight();
    }

    /**
     * Carga el margin top del componente padre.
     */
    private void loadParentTopMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        // Stored as a positive distance even when the margin is negative. The parent's layout
        // params must be RelativeLayout.LayoutParams or the cast fails.
        parentTopMargin = Math.abs(params.topMargin);
    }

    /**
     * Gestiona visibilidad del botón flotante.
     *
     * @param panel      el panel de slide
     * @param slideOffset del slide
     */
    private void manageFloatingButton(final View panel, final float slideOffset) {
        // Shown while the offset is below 0.7, and also at exactly 0.7 when coming down from 0.7
        // or above; hidden otherwise. So 0.75 to 0.7 shows it, while 0.65 to 0.7 hides it.
        if (previousOffset >= OFFSET_HIDE_FLOATING_BUTTON && slideOffset <= OFFSET_HIDE_FLOATING_BUTTON && getSlidingDirection(slideOffset) == SlidingListener.SLIDE_DOWN) {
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
     * Calcula el desplazamiento que esta realizando el panel y actualiza la posición de la imagen
     * para que se mantenga en el mismo sitio que el panel mientras este realizando la animación.
     *
     * @param panel      el panel de slide
     * @param slideOffset del slide
     */
    private void manageImage(final View panel, final float slideOffset) {
        final float imageCurrentYPos = view.getImageCurrentYPos();
        final float panelTop = Math.abs(panel.getTop());
        final int maxImagePosY = slidePanel.getTop() + parentTopMargin;

        // Moving up, the image follows the panel until it reaches maxImagePosY and is then held
        // there.
        if (getSlidingDirection(slideOffset) == SlidingListener.SLIDE_UP) {
            if (imageCurrentYPos <= maxImagePosY) {
                view.setImageToTop(maxImagePosY);
            } else {
                final float yPos = ViewCompat.getY(panel) - (slideOffset * panelTop / getAnchorPoint());
                view.translateImageView(yPos);
            }
        } else if (getSlidingDirection(slideOffset) == SlidingListener.SLIDE_DOWN) {
            // Moving down, the image stays pinned while the offset is at or above the anchor
            // point.
            if (slideOffset >= getAnchorPoint()) {
                view.setImageToTop(maxImagePosY);
            } else {
                final float yPos = ViewCompat.getY(panel) + parentTopMargin - (slideOffset * panelTop / getAnchorPoint());
                view.translateImageView(yPos);
            }
        }
    }

    /**
     * Gestiona la visibilidad de la Toolbar en la parte superior.
     *
     * @param panel      el panel de slide
     * @param slideOffset del slide
     */
    private void manageToolbar(final View panel, final float slideOffset) {

        if (slideOffset < getAnchorPoint()) {
            view.hideToolbar();

        } else {
            // Above the anchor point the toolbar stays transparent and untitled until the panel
            // top comes within half a toolbar of the parent margin. For example, margin 70 and
            // toolbar 112 put the switch at 126. The second branch leaves visibility as it is.
            if (panel.getTop() > parentTopMargin + (toolbarHeight/2)) {
                view.showToolbar();
                view.changeToolbarColor(android.R.color.transparent);
                view.setToolbarTitle(false);
            } else {
                view.setToolbarTitle(true);
                view.changeToolbarColor(R.color.toxo_corporate);
            }
        }
    }

    /**
     * Establece el offset anterior.
     *
     * @param slideOffset offset anterior
     */
    private void setPreviousOffset(final float slideOffset) {
        previousOffset = slideOffset;
    }

    /**
     * Lleva la imagen de la cabecera hasta su posición limite.
     */
    private void translateImageToTop() {
        // Skipped while dragging, since onPanelSlide positions the image during a drag.
        if (slidePanel.getPanelState() != SlidingUpPanelLayout.PanelState.DRAGGING) {
            view.setImageToTop(slidePanel.getTop() + parentTopMargin);
        }
    }

    /**
     * Actualiza estado de la cabecera acorde al offset.
     *
     * @param slideOffset offset.
     */
    public void updateHeaderState(final float slideOffset) {
        // Any offset above 0 counts as selected; only exactly 0 is unselected.
        if (slideOffset > 0) {
            view.selectedHeader();
        } else {
            view.unselectedHeader();
        }

        view.changeButtonState(slideOffset > 0);
    }

    /**
     * The parameter hides the view field, hence this.view below.
     */
    @Override
    public void onPanelAnchored(View view) {
        translateImageToTop();
        this.view.changeToolbarColor(android.R.color.transparent);
        this.view.showToolbar();
    }

    @Override
    public void onPanelCollapsed(View panel) {
        view.showImage();
        view.hideToolbar();
        view.setImageToTop(panel.getTop());
    }

    @Override
    public void onPanelExpanded(View view) {
        translateImageToTop();
    }

    @Override
    public void onPanelHidden(View view) {
        this.view.hideFloatingButton();
        this.view.hideImage();
        this.view.changeToolbarColor(R.color.toxo_corporate);
        this.view.showToolbar();
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        updateHeaderState(slideOffset);
        manageToolbar(panel, slideOffset);
        manageImage(panel, slideOffset);
        manageFloatingButton(panel, slideOffset);
        // Must stay last: manageImage and manageFloatingButton compare slideOffset with the offset
        // from the previous callback, which starts at 0.
        setPreviousOffset(slideOffset);
    }
}
