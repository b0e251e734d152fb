package fenlavio.ui.query.CaPCQuery;

/**
 * Ein Interface, mit dem man sich fuer eine Tabelle einen angepassten <br>
 * Wiedergabewert fuer eine bestimmte Zelle beschaffen kann.
 */
public interface LookupFilter {

	/**
	 * Liefert zu einem in einer Zelle gespeicherten Wert (value) einen Wert, <br> 
	 * welcher in der Tabelle angezeigt werden kann.
	 * @param value der Wert, der in der Zelle gespeichert ist
	 * @param column die Spalte, in der die Zelle steht, deren Wert behandelt werden soll
	 * @return der Wert, der angezeigt wird
	 */
	public Object filter(Object value, int column);
}
