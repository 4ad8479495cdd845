/*
 * Subclass of AbstractStickerTouchListener whose getActionCode always returns the fixed code 1.
 */
package unnamed;

public class UnitStickerEntry extends AbstractStickerTouchListener {
    @Override
    public int getActionCode() {
        return 1;
    }



}
