package fenlavio.ui.query.pathFinder;

/**
 * Filters a lookup value entered in the given column.
 */
public interface PathLookupFilter {

	/**
	 * Implementations receive the entered value and the index of its column.
	 */
	public Object filter(Object value, int col);

}
