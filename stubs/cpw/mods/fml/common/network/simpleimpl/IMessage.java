// Stand-in for FML's interface cpw.mods.fml.common.network.simpleimpl.IMessage: a message that writes and reads its bytes.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
