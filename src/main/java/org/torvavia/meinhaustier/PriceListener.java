/*
 * Callback for code that finds a price; inappActivity implements it to fill its price label.
 */
package org.torvavia.meinhaustier;

/* Wird informiert, wenn der Preis gefunden wurde. */
public interface PriceListener {
	void updatePrice();
}
