/*
 * Supplies one shared log printer tagged with the QR module tag.
 */
package app.qr;

import app.log.ModuleTag;
import app.log.LogPrinter;

public final class QrTab extends LogPrinter {

    public static final QrTab instance = new QrTab();

    public QrTab() {
        super(ModuleTag.QR);
    }
}
