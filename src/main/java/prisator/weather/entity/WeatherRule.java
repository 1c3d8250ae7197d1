package prisator.weather.entity;

import prisator.entity.Rule;

/**
 * Common supertype that lets profiles and aggregators handle all weather rules as one family.
 */
public abstract class WeatherRule extends Rule {

}
