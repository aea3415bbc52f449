package app.account;

import com.gartanex.tapandgo.model.CardDetail;
import com.gartanex.tapandgo.model.CardHistory;

import java.util.List;

/**
 * Data access for card details and card history. The inserts suspend; the reads return full lists.
 */
public interface CardDao {
    Object insertCardDetails(List<CardDetail> cardDetails, h0.m.c<? super h0.k> continuation);

    List<CardDetail> getAllCardDetails();

    Object insertCardHistories(List<CardHistory> cardHistories, h0.m.c<? super h0.k> continuation);

    List<CardHistory> getAllCardHistories();
}
