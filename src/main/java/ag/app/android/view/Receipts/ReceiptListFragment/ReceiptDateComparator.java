/*
 * Orders Receipt objects by ascending date through getDate().compareTo; as a raw Comparator, it
 * throws ClassCastException for any argument that is not a Receipt.
 */
package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.Model.Payment.Receipt;

import java.util.Comparator;

public final class ReceiptDateComparator implements Comparator {

  /**
   * Holds no state, so one shared instance serves every sort.
   */
  public static final ReceiptDateComparator INSTANCE = new ReceiptDateComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    Receipt receipt1 = (Receipt) o1;
    Receipt receipt2 = (Receipt) o2;

    return receipt1.getDate().compareTo(receipt2.getDate());
  }
}
