// Stand-in for FML's interface cpw.mods.fml.common.network.simpleimpl.IMessageHandler: handles one message type.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
    REPLY onMessage(REQ message, MessageContext ctx);
}
