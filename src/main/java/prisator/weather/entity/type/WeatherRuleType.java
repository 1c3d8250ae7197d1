/*
 * Rule types for weather rules; the change rule loader tags every rule it builds with CHANGE.
 */
package prisator.weather.entity.type;

import prisator.entity.RuleType;

public enum WeatherRuleType implements RuleType {
    CHANGE
}
