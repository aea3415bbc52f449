/*
 * Declares card storage as two insert-and-read pairs. The inserts for details and histories are
 * suspending (they take a Continuation and return Object), while the reads block the caller and
 * return full lists.
 */
package app.account;

import com.gartanex.tapandgo.model.CardDetail;
import com.gartanex.tapandgo.model.CardHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardDao {
    Object insertCardDetails(List<CardDetail> cardDetails, Continuation<? super Unit> continuation);

    List<CardDetail> getAllCardDetails();

    Object insertCardHistories(List<CardHistory> cardHistories, Continuation<? super Unit> continuation);

    List<CardHistory> getAllCardHistories();
}
