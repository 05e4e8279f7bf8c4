// Stand-in for Agora RTM's RtmChannelAttribute: the type the channel listeners receive; the stand-in keeps no
// channel attributes, so none is ever reported.
package io.agora.rtm;

public class RtmChannelAttribute {
}
