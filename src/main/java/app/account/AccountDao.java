/*
 * Operations on the locally stored account, plus bulk deletion of the ticket and card history
 * tables.
 */
package app.account;

import com.gartanex.tapandgo.model.Account;

public interface AccountDao {
    void clearAccounts();

    void clearAll();

    void clearCardHistory();

    void clearTickets();

    Account getAccount();

    void insert(Account account);
}
