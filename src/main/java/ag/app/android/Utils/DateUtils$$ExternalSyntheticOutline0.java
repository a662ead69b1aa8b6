/*
 * Holds small string helpers and a shared Transformer that serialises a CrashlyticsReport. The
 * transformer uses the Crashlytics report sender's JSON transform and encodes the result as UTF-8
 * bytes.
 */
package ag.app.android.Utils;

import com.google.android.datatransport.Transformer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.nio.charset.Charset;

import org.spongycastle.asn1.ASN1Sequence;

public final /* synthetic */ class DateUtils$$ExternalSyntheticOutline0 implements Transformer {
    /**
     * One shared instance is enough because the class keeps no state.
     */
    public static final /* synthetic */ DateUtils$$ExternalSyntheticOutline0 INSTANCE = new DateUtils$$ExternalSyntheticOutline0();

    public static /* synthetic */ String concat(String str, int i) {
        return str + i;
    }

    /**
     * Appends the sequence's element count and returns the whole builder contents, including any
     * text already in the builder.
     */
    public static /* synthetic */ String appendSize(ASN1Sequence aSN1Sequence, StringBuilder sb) {
        sb.append(aSN1Sequence.size());
        return sb.toString();
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a CrashlyticsReport; any other type throws ClassCastException at
        // the cast.
        return DataTransportCrashlyticsReportSender.TRANSFORM.reportToJson((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
    }
}
