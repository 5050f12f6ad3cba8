/*
 * Wraps a raw, untyped Map in a public field, stored as given.
 */
package com.jalvotec.baotouhousingfund.model.event;

import java.util.Map;

public class HedgingBusinessAgreementEvent {
    public Map map;

    public HedgingBusinessAgreementEvent(Map map) {
        this.map = map;
    }
}
