/*
 * Holds the two settings of a change rule: the weather state it matches, which is compared with
 * the event's target state, and the chance that is passed to possibleCancel.
 */
package prisator.weather.entity;

public class WeatherChangeRule extends WeatherRule {


    private boolean rainyFromEvent;
    private double cancelChance;


    public boolean isRainyFromEvent() {
        return rainyFromEvent;
    }


    public void setRainyFromEvent(boolean rainyFromEvent) {
        this.rainyFromEvent = rainyFromEvent;
    }


    public double getCancelChance() {
        return cancelChance;
    }


    public void setCancelChance(double cancelChance) {
        this.cancelChance = cancelChance;
    }

}
