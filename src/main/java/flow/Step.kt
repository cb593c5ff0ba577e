/*
 * Step and Step.Listener are marker interfaces with no members.
 */
package flow

interface Step {
    interface Listener
}
