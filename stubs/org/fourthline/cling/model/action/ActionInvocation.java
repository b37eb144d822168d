// Stand-in for Cling 2.x's ActionInvocation (org.fourthline.cling.model.action), which no registry
// serves. The callers only hold it as a type.
package org.fourthline.cling.model.action;

public class ActionInvocation {
}
