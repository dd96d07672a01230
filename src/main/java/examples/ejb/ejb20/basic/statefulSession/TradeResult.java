package examples.ejb.ejb20.basic.statefulSession;

import java.io.Serializable;

/**
 * Result of one trade: the stock symbol, the shares traded and the price paid per share.
 */
public final class TradeResult implements Serializable
{
  /**
   * Needed because results travel back over remote calls.
   */
  private static final long serialVersionUID = 1L;

  private final String stockSymbol;
  private final int numberTraded;
  /**
   * Price per share, not the trade's total: 10 shares at 12.5 cost 125.
   */
  private final double priceSoldAt;

  public TradeResult(String stockSymbol, int numberTraded, double priceSoldAt)
  {
    this.stockSymbol = stockSymbol;
    this.numberTraded = numberTraded;
    this.priceSoldAt = priceSoldAt;
  }

  public String getStockSymbol()
  {
    return this.stockSymbol;
  }

  public int getNumberTraded()
  {
    return this.numberTraded;
  }

  public double getPriceSoldAt()
  {
    return this.priceSoldAt;
  }
}
