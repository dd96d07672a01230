package examples.ejb.ejb20.basic.statefulSession;

/**
 * Thrown by a trade that the server cannot carry out, such as one for an unknown stock symbol.
 */
public class ProcessingErrorException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Checked, so Client reports each failed trade with this message and goes on with the next.
   */
  public ProcessingErrorException(String message)
  {
    super(message);
  }
}
