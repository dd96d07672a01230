/*
 * Parses the command line into a customer, a price table and a list of trades, then runs the
 * trades through one Trader session from a TradeServer built on those prices. It prints each
 * trade's outcome or failure and then the balance, and removes the session in a finally block.
 */
package examples.ejb.ejb20.basic.statefulSession;

import java.util.HashMap;
import java.util.Map;

import tradeserver.TradeServer;

/**
 * Runs one trading session on the in-process server. Arguments: a customer name, then the
 * server's prices as SYMBOL=price, then trades as "buy SYMBOL SHARES" or "sell SYMBOL SHARES".
 */
public final class Client
{
  public static void main(String[] args)
    throws Exception
  {
    if (args.length == 0) {
      System.out.println("usage: Client CUSTOMER [SYMBOL=PRICE ...] [buy|sell SYMBOL SHARES ...]");
      return;
    }
    String customerName = args[0];
    Map<String, Double> prices = new HashMap<String, Double>();
    int i = 1;
    // Prices are read only until the first argument with no '=' after its first character. In
    // "BEAS=12.5 buy BEAS 10" this stops at "buy", leaving i on the first trade. A repeated symbol
    // keeps its last price.
    for (; i < args.length && args[i].indexOf('=') > 0; i++) {
      String[] price = args[i].split("=", 2);
      prices.put(price[0], Double.valueOf(price[1]));
    }
    TraderHome home = new TradeServer("TraderHome", prices).getHome();
    Trader trader = home.create();
    try {
      // Trades are read as triples, so one or two trailing arguments that cannot fill a triple are
      // ignored.
      for (; i + 2 < args.length; i += 3) {
        String action = args[i];
        String symbol = args[i + 1];
        int shares = Integer.parseInt(args[i + 2]);
        try {
          TradeResult result;
          if ("buy".equals(action)) {
            result = trader.buy(customerName, symbol, shares);
          }
          else if ("sell".equals(action)) {
            result = trader.sell(customerName, symbol, shares);
          }
          else {
            // Only ProcessingErrorException is caught below. An unknown action, like a share count
            // that is not an integer, ends main once the finally has removed the session.
            throw new IllegalArgumentException("not a trade: " + action);
          }
          System.out.println(action + " " + result.getNumberTraded() + " " + result.getStockSymbol()
            + " at " + result.getPriceSoldAt());
        }
        catch (ProcessingErrorException e) {
          System.out.println(action + " " + symbol + " failed: " + e.getMessage());
        }
      }
      System.out.println("balance of " + customerName + ": " + trader.getBalance());
    }
    finally {
      trader.remove();
    }
  }
}
